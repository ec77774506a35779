/*
 * An ApiCall that tells, for a given ApiConnection, whether it applies and which Feature array it
 * needs.
 */
package lifecycle.support;

import com.google.android.gms.common.Feature;

public abstract class FeatureApiCall extends ApiCall {
    public FeatureApiCall(int id) {super(id);}
    public abstract boolean isApplicable(ApiConnection client);
    public abstract Feature[] getRequiredFeatures(ApiConnection client);
}
