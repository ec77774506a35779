/*
 * Parses hand-written JSON bodies with a plain Gson instance into the response models and checks
 * that each value lands in the field that the server's key names point to. Each test builds its
 * input inline. A renamed model property or a changed serialized name therefore shows up as a null
 * or wrong value at the matching assertion.
 */
package com.mirotor.balochtransport.Data.model

import com.google.gson.Gson
import com.mirotor.balochtransport.Data.model.response.auth.ForgotPasswordResponse
import com.mirotor.balochtransport.Data.model.response.auth.LoginResponse
import com.mirotor.balochtransport.Data.model.response.listing.ListingResponse
import com.mirotor.balochtransport.Data.model.response.payment.PaymentInitTXNResponse
import com.mirotor.balochtransport.Data.model.response.payment.PaymentMethodResponse
import com.mirotor.balochtransport.Data.model.response.promotion.PromotionResponse
import com.mirotor.balochtransport.Data.model.response.ticket.change.ChangeResponse
import org.junit.Assert.assertEquals
import org.junit.Test

/** The models read the keys the server sends. */
class ModelJsonTest {
    /**
     * A default Gson with no naming policy, so snake_case or differently named keys reach a
     * property only if the model maps them itself.
     */
    private val gson = Gson()

    @Test
    fun authAnswersCarryTheTokenAndExpiryUnderTheirKeys() {
        val login = gson.fromJson("""{"status":"success","message":"ok","data":{"access_token":"abc"}}""", LoginResponse::class.java)
        assertEquals("abc", login.data.access_token)
        val error = gson.fromJson("""{"status":"error","message":"expired","data":{"token_expired":"1"}}""", ResponseError::class.java)
        assertEquals("1", error.data.token_expired)
        // The body nests its object under dataOject, the key this model reads, rather than under
        // data.
        val reset = gson.fromJson("""{"status":"success","message":"sent","dataOject":{"email_verified_at":"x"}}""", ForgotPasswordResponse::class.java)
        assertEquals("x", reset.dataOject.email_verified_at)
    }

    @Test
    fun paymentModelsMapSnakeCaseAndDataKeys() {
        // The list arrives under data but is read back through methods, and is_enabled and
        // status_title come back as isEnabled and statusTitle, so the model has to map each of
        // those keys.
        val methods = gson.fromJson("""{"status":"success","data":[{"fop":"EP_MA","gateway":"EASYPAISA","is_enabled":1,"status_title":"On"}]}""", PaymentMethodResponse::class.java)
        assertEquals("EASYPAISA", methods.methods!![0].gateway)
        assertEquals(1, methods.methods!![0].isEnabled)
        assertEquals("On", methods.methods!![0].statusTitle)
        // Here data holds an object, read back as TXN; redirect is present in the body but is not
        // asserted.
        val txn = gson.fromJson("""{"status":"success","data":{"token":"T","redirect":"http://x/pay"}}""", PaymentInitTXNResponse::class.java)
        assertEquals("T", txn.TXN!!.token)
    }

    @Test
    fun listingChangeAndPromotionBodies() {
        // These keys are PascalCase and match the property names directly, including the nested
        // Origin object; CategoryCode and TotalPrice are parsed but not checked.
        val listing = gson.fromJson("""{"status":"success","data":[{"SegmentKey":7,"CategoryCode":"EX","Origin":{"Code":"LHE","Name":"Lahore"},"TotalPrice":1500}]}""", ListingResponse::class.java)
        assertEquals("LHE", listing.data[0].Origin.Code)
        assertEquals(7, listing.data[0].SegmentKey)
        assertEquals("tok", gson.fromJson("""{"status":"success","message":"","data":{"token":"tok"}}""", ChangeResponse::class.java).data.token)
        // Promotions are read through getData(), and the first element's title is compared.
        assertEquals("Eid", gson.fromJson("""{"status":"success","data":[{"id":1,"title":"Eid","description":"d","image":"i.png"}]}""", PromotionResponse::class.java).getData()[0].title)
    }
}
