package com.elvora.stracker.bodydiary

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    @Test
    fun readsTheAppsOwnResources() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("Body Diary", context.getString(R.string.app_name))
    }
}
