package app.network

import androidx.lifecycle.i0_2
import api.ApiResponse
import hs.e_2
import hs.f_2
import hs.s0_2
import java.lang.annotation.Annotation
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Objects
import scheduling.Schedulers
import feedback.ui.o0_2

class CallAdapterFactory(private val schedulers: Schedulers, private val responseFactory: ApiResponse.ResponseFactory) : e_2() {

    override fun a(returnType: Type, annotations: Array<Annotation>, retrofit: s0_2): f_2? {
        // Returns null for return types whose raw type is not i0_2.
        if (e_2.c(returnType) !== i0_2::class.java) {
             return null
        }

        // For i0_2<ApiResponse<User>> this is ApiResponse<User>, and the adapter is built with
        // User.
        val nestedType = e_2.b(0, (returnType as ParameterizedType?)!!)
        // check if the type is a Response
        if (e_2.c(nestedType) === ApiResponse::class.java) {
            // Type must be parameterized as Response<Type>
            if (nestedType is ParameterizedType) {
                 return CallAdapter<Type>(Objects.requireNonNull<Type>(e_2.b(0, nestedType))!!, schedulers, responseFactory)
            }
             // An unparameterized ApiResponse is only logged and falls through to null.
             o0_2.l("Response must be parameterized")
        } else {
             o0_2.l("Type must be a Response")
        }

        return null
    }

}
