package org.koin.generated.DefaultKy

import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContextResolverTest {
    private val container = DiLogger.instance.container

    @After
    fun clear() {
        container.factories.clear()
        container.registeredKeys.clear()
    }

    @Test
    fun theContextFactoryRunsOnceAndItsResultIsReused() {
        var made = 0
        val app = RuntimeEnvironment.getApplication()
        container.factories[Context::class] = { made++; app }
        assertSame(app, ContextResolver())
        assertSame(app, ResolveContextDependency())
        assertEquals(1, made)
    }

    @Test
    fun aMissingDefinitionAsksForItToBeRegisteredFirst() {
        try {
            ContextResolver()
            fail()
        } catch (e: NoDefinitionException) {
            assertTrue(e.message!!.contains("Context"))
        }
        try {
            container.resolve(Context::class)
            fail()
        } catch (e: NoDefinitionException) {
            assertEquals(ServiceRegistry.missingServiceMessage("Context"), e.message)
        }
    }
}
