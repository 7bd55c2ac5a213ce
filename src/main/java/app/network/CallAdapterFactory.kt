package app.network

import androidx.lifecycle.LiveData
import api.ApiResponse
import retrofit2.CallAdapter.Factory
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Objects
import scheduling.Schedulers
import jivo.AppLog

class CallAdapterFactory(private val schedulers: Schedulers, private val responseFactory: ApiResponse.ResponseFactory) : Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): retrofit2.CallAdapter<*, *>? {
        // Returns null for return types whose raw type is not LiveData.
        if (getRawType(returnType) !== LiveData::class.java) {
             return null
        }

        // For LiveData<ApiResponse<User>> this is ApiResponse<User>, and the adapter is built with
        // User.
        val nestedType = getParameterUpperBound(0, (returnType as ParameterizedType?)!!)
        // check if the type is a Response
        if (getRawType(nestedType) === ApiResponse::class.java) {
            // Type must be parameterized as Response<Type>
            if (nestedType is ParameterizedType) {
                 return CallAdapter<Type>(Objects.requireNonNull<Type>(getParameterUpperBound(0, nestedType))!!, schedulers, responseFactory)
            }
             // An unparameterized ApiResponse is only logged and falls through to null.
             AppLog.logError("Response must be parameterized")
        } else {
             AppLog.logError("Type must be a Response")
        }

        return null
    }

}
