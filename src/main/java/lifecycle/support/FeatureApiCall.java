package lifecycle.support;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.l_2;

/**
 * Subclasses decide per client whether the call applies and which features it requires.
 */
public abstract class FeatureApiCall extends com.google.android.gms.common.api.internal.v_2 {
    public FeatureApiCall(int id) {super(id);}
    public abstract boolean isApplicable(l_2 client);
    public abstract Feature[] getRequiredFeatures(l_2 client);
}
