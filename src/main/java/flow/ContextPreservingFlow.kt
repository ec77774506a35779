package flow

import flow.a_2
import flow.d_2

class ContextPreservingFlow

internal constructor(private val delegate: c0.f_2<d_2>) : c0.f_2<d_2> {

    override suspend fun a(transform: suspend (d_2) -> d_2): d_2 =
        delegate.a {
            val result = transform(it)
            // the transformed value is a mutable one; call f() on it before handing it back
            (result as a_2).f()
            result
        }

    override fun b(): c9.b_2<d_2> = delegate.b()
}
