/*
 * Walks the five personality pages and the result screen under Robolectric, with AppDataStore as
 * the only state they share: the first page fills items with the topics, each answer is stored in
 * options under its page slot, and the result screen reads the answer at slot 4. setUp empties
 * both collections so no test sees another's answers.
 */
package com.zenmera.swtquotes

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.TextView
import com.mitetfs.sweotes.R
import com.mitetfs.sweotes.databinding.ActivityPersonalityBinding
import data.AppDataStore
import data.PersonalityItems
import data.PersonalityOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PersonalityTest {
    /**
     * The index in this list is the page slot, 0 to 4, that each page writes to in options.
     */
    private val pages = listOf(
        PersonalityActivity::class.java, PersonalityActivity2::class.java, PersonalityActivity3::class.java,
        PersonalityActivity4::class.java, PersonalityActivity5::class.java
    )
    /**
     * Aligned with titles: pictures[i] is the image expected for titles[i].
     */
    private val pictures = listOf(R.mipmap.state_a, R.mipmap.state_b, R.mipmap.state_c, R.mipmap.state_d)

    @Before
    fun setUp() {
        AppDataStore.items.clear()
        AppDataStore.options.clear()
    }

    /** Every page binds the same layout: bind its content view again. */
    private fun views(page: Activity) =
        ActivityPersonalityBinding.bind(page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    /** Five one-option topics, answered up to page 4, each answer pointing at the next topic. */
    private fun answeredStore() {
        // toTopic i + 1 chains the topics, so the page at slot k shows topic k, and resultType
        // "null" gives no result.
        for (i in 0..4) AppDataStore.items.add(PersonalityItems("Topic $i", i, listOf(PersonalityOption("Yes", "A", i + 1, "null"))))
        for (i in 0..3) AppDataStore.options[i] = AppDataStore.items[i].options[0]
    }

    private fun result(type: String): PersonalityResultActivity {
        // The result screen reads the answer at key 4, so this picks the type shown.
        AppDataStore.options[4] = PersonalityOption("Last", "A", 0, type)
        return launch(PersonalityResultActivity::class.java)
    }

    private fun assertShowsType(result: PersonalityResultActivity, index: Int) {
        assertEquals(AppDataStore.titles[index], result.viewBinding.contentType.text.toString())
        assertEquals(AppDataStore.descriptions[index], result.viewBinding.content.text.toString())
        // createdFromResId tells which mipmap the image view was given.
        assertEquals(pictures[index], shadowOf(result.viewBinding.personalityState.drawable).createdFromResId)
    }

    @Test
    fun takingTheTestWalksFivePagesToTheResult() {
        val main = launch(MainActivity::class.java)
        main.viewBinding.personalityTest.performClick()
        var intent = nextStarted(main)
        pages.forEachIndexed { slot, type ->
            assertEquals(type.name, intent.component!!.className)
            val page = launch(type, intent)
            val views = views(page)
            waitUntil { views.title.text.isNotEmpty() }
            assertEquals(5, AppDataStore.items.size)
            // The first page shows topic 0; every later page shows the topic named by the previous
            // answer, so slot 2 with options[1].toTopic 3 shows items[3].
            val topic = AppDataStore.items[if (slot == 0) 0 else AppDataStore.options[slot - 1]!!.toTopic]
            assertEquals(topic.title, views.title.text.toString())
            assertEquals("${slot + 1}/5", views.pageCounter.text.toString())
            val row = row(views.recyclerView, 1)
            assertEquals("B", row.findViewById<TextView>(R.id.letter).text.toString())
            assertEquals(topic.options[1].text, row.findViewById<TextView>(R.id.text).text.toString())
            // Tapping the B row must store that option for this slot, mark only it selected,
            // finish the page and start the next.
            row.performClick()
            assertSame(topic.options[1], AppDataStore.options[slot])
            assertTrue(topic.options[1].selected && !topic.options[0].selected)
            assertTrue(page.isFinishing)
            intent = nextStarted(page)
        }
        assertEquals(PersonalityResultActivity::class.java.name, intent.component!!.className)
        // The bundled first topic has three options, lettered A to C in order.
        assertEquals(listOf("A", "B", "C"), AppDataStore.items[0].options.map { it.letter })
        // Choosing B on every page of the bundled test leads to result type B.
        assertEquals("B", AppDataStore.options[4]!!.resultType)
    }

    @Test
    fun resultShowsTheLastAnswersTypeCopiesItAndClosesClearingTheTest() {
        // An earlier answer does not count: only key 4 decides, so C shows index 2.
        AppDataStore.options[3] = PersonalityOption("Earlier", "A", 4, "A")
        val shown = result("C")
        assertShowsType(shown, 2)
        shown.viewBinding.copyContent.performClick()
        val clipboard = shown.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(AppDataStore.descriptions[2], clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(shown.getString(R.string.text_copied), shown.viewBinding.copyStatus.text.toString())
        assertFalse(shown.isFinishing)
        // Both test again and back must finish the result screen and clear options.
        for (button in listOf<(PersonalityResultActivity) -> TextView>({ it.viewBinding.testAgain }, { it.viewBinding.back })) {
            val screen = result("A")
            button(screen).performClick()
            assertTrue(screen.isFinishing)
            assertTrue(AppDataStore.options.isEmpty())
        }
    }

    @Test
    fun aNullResultOrNoAnswersPickOneOfTheFourTypes() {
        // A "null" type or no answers at all still shows one of the four types, with its
        // description and picture matching.
        val nullResult = result("null")
        AppDataStore.options.clear()
        for (shown in listOf(nullResult, launch(PersonalityResultActivity::class.java))) {
            val index = AppDataStore.titles.indexOf(shown.viewBinding.contentType.text.toString())
            assertTrue(index in 0..3)
            assertShowsType(shown, index)
        }
    }

    @Test
    fun previousOpensThePageBeforeAndFinishes() {
        answeredStore()
        for (i in 1..4) {
            val page = launch(pages[i])
            views(page).previous.performClick()
            // Previous on page i starts page i - 1 and finishes the current one.
            assertEquals(pages[i - 1].name, nextStarted(page).component!!.className)
            assertTrue(page.isFinishing)
        }
        // With items already filled, the first page must not append the topics again: still five,
        // starting at Topic 0.
        val first = launch(pages[0])
        waitUntil { views(first).title.text.isNotEmpty() }
        assertEquals("Topic 0", views(first).title.text.toString())
        assertEquals(5, AppDataStore.items.size)
    }

    @Test
    fun exitOrTheBackKeyOnAnyPageClearsTheTest() {
        for (page in pages) {
            // Each page is closed once by the back key and once by exit, after the store is
            // refilled.
            for (byKey in listOf(false, true)) {
                answeredStore()
                val screen = launch(page)
                if (byKey) screen.onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
                else views(screen).exit.performClick()
                assertTrue(screen.isFinishing)
                // Either path must clear items as well as options.
                assertTrue(AppDataStore.items.isEmpty() && AppDataStore.options.isEmpty())
            }
        }
    }

    @Test
    fun aTopicPastTheEndLeavesThePageUnbound() {
        answeredStore()
        // toTopic 99 lies past the five topics, so page 3 sets its counter but leaves the title
        // empty and stays open.
        AppDataStore.options[1] = PersonalityOption("Nowhere", "A", 99, "null")
        val page = launch(PersonalityActivity3::class.java)
        waitUntil { views(page).pageCounter.text.isNotEmpty() }
        assertEquals("3/5", views(page).pageCounter.text.toString())
        assertEquals("", views(page).title.text.toString())
        assertFalse(page.isFinishing)
    }
}
