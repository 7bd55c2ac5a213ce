package creators

import android.os.Parcel
import android.os.Parcelable
import ru.zenvenix.ui.main.catalog.catalog.model.OptionParam
import ru.zenvenix.ui.main.catalog.catalog.model.PriceParam
import ru.zenvenix.ui.main.catalog.catalog.model.SelectParam

/**
 * CREATOR of the hand-parcelled facet params: 15 reads a PriceParam, 21 a SelectParam, in the
 * order their writeToParcel writes the fields.
 */
class ParamCreator<T>(private val type: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (type) {
        15 -> PriceParam(
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble()
        )

        21 -> {
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val count = parcel.readInt()
            SelectParam(id, name, List(count) { OptionParam(parcel.readString()!!, parcel.readInt() != 0) })
        }

        else -> throw IllegalArgumentException("ParamCreator($type)")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (type) {
        15 -> arrayOfNulls<PriceParam>(size)
        21 -> arrayOfNulls<SelectParam>(size)
        else -> throw IllegalArgumentException("ParamCreator($type)")
    } as Array<T?>
}
