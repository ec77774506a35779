package flow

import flow.a_2
import flow.d_2

suspend fun buildFlow(store: c0.f_2<d_2>, transform: suspend (a_2) -> Unit) =
    store.a {
        // transform returns nothing and acts on the object from c(); that same object goes back to
        // store.a.
        val mutable = it.c()
        transform(mutable)
        mutable
    }
