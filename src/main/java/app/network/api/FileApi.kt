package app.network.api

import hs.q0_2
import jn.j0_2
import http.annotations.f_2
import http.annotations.w_2
import http.annotations.y_2

/**
 * f_2 carries no path; the target comes wholly from fileUrl.
 */
interface FileApi {

    @f_2
    @w_2
    suspend fun downloadFile(@y_2 fileUrl: String): q0_2<j0_2>
}
