package com.renreria.notes

import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.renreria.notes.AppSupport.find
import com.renreria.notes.AppSupport.idle
import com.renreria.notes.AppSupport.prefs
import com.renreria.notes.AppSupport.shoot
import com.renreria.notes.library.LibraryFragment
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Job 47: a teaching tip shows on the first visit of its screen and is then stored as shown. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class OnboardingTipsTest {

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        AppSupport.newProcess()
        AppSupport.returningUser()
    }

    /** The tip the library shows under the given tag, if any. */
    private fun tip(activity: MainActivity, tag: String): Fragment? =
        find(activity, LibraryFragment::class.java)!!.childFragmentManager
            .findFragmentByTag(tag)?.takeIf { it.isAdded }

    private fun shown() = prefs().getStringSet("keyDisplayedTeachingTips", emptySet())!!

    @Test
    fun topicsTipShowsOnceInTheLibrary() {
        val activity = MainActivityStartTest.start()
        // On a tablet the tip points at Topics on the rail, so it shows once the library is laid out.
        shoot(activity, "tip-topics")
        idle()
        shoot((tip(activity, TOPICS) as DialogFragment).requireDialog().window!!.decorView, "tip-topics-shown")
        // The tip closes itself after its time and is stored as shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertNull(tip(activity, TOPICS))
        assertTrue("TOPICS" in shown())

        val again = MainActivityStartTest.start()
        shoot(again, "tip-topics-again")
        idle()
        assertNull(tip(again, TOPICS))
    }

    companion object {
        const val TOPICS = "com.renreria.notes.ralbeTro.topics"
    }
}
