package feedback.shared.sdk.api.network.entities

import org.junit.Assert.assertArrayEquals
import org.junit.Test

class FieldResultTest {
    @Test
    fun valuesFollowTheFieldType() {
        val comment = FieldResult<Any>("c", FieldType.COMMENT).apply { setFieldValue("") }
        assertArrayEquals(emptyArray<String>(), comment.getValues())
        val nps = FieldResult<Any>("n", FieldType.NPS).apply { setFieldValue(7) }
        assertArrayEquals(arrayOf("7"), nps.results)
        val header = FieldResult<Any>("h", FieldType.HEADER).apply { setFieldValue("x") }
        assertArrayEquals(emptyArray<String>(), header.getValues())
    }
}
