/*
 * Exercises the quote flow under Robolectric on a cleared database: the main screen and its
 * bottles, QuoteDefActivity in its two content types, collecting, and the collected records list.
 * Quote state is read back through the DAO, where weight 10 means shown and collected 1 means
 * collected, so each test checks both the views and the stored rows.
 */
package com.zenmera.swtquotes

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import com.mitetfs.sweotes.R
import com.zenmera.AppContext
import com.zenmera.appdata.Quote
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class QuotesTest {
    @Before
    fun setUp() = clearDatabase()

    /**
     * Waits for the background load to fill the title before any test reads the screen.
     */
    private fun mainScreen(): MainActivity {
        val main = launch(MainActivity::class.java)
        waitUntil { main.viewBinding.titleView.text.isNotEmpty() }
        return main
    }

    /**
     * Builds the same extras MainActivity.onBottleClicked sends, so the screen can be opened
     * directly.
     */
    private fun quoteScreen(contentType: Int) = launch(
        QuoteDefActivity::class.java,
        Intent().putExtra("view_type", 34).putExtra("content_type", contentType)
    )

    @Test
    fun mainScreenShowsAShownQuoteAndBottlesOnTheUndrawnSlots() {
        val main = mainScreen()
        // Opening the main screen marks exactly one quote as shown, the one on screen.
        val shown = quotes().single { it.weight == 10 }
        assertEquals(shown.text, main.viewBinding.titleView.text.toString())
        assertEquals(shown.author, main.viewBinding.authorView.text.toString())
        val bottles = listOf(main.viewBinding.data1, main.viewBinding.data2, main.viewBinding.data3, main.viewBinding.data4)
        assertTrue(main.bottleIndexes.size == 2 && main.bottleIndexes.all { it in 0..3 })
        // Only undrawn slots carry a bottle image: with bottleIndexes [0, 2], data2 and data4 have
        // drawables and data1 and data3 do not.
        bottles.forEachIndexed { index, bottle ->
            assertEquals(index !in main.bottleIndexes, bottle.drawable != null)
        }
    }

    @Test
    fun eachBottleOpensTheQuoteScreenForItsOwnSlot() {
        val main = mainScreen()
        val bottles = listOf(main.viewBinding.data1, main.viewBinding.data2, main.viewBinding.data3, main.viewBinding.data4)
        for (drawn in 0..3) {
            // Replacing the drawn slots with one index checks that only that bottle sends
            // content_type 1.
            main.bottleIndexes.clear()
            main.bottleIndexes.add(drawn)
            bottles.forEachIndexed { index, bottle ->
                bottle.performClick()
                val intent = shadowOf(main).nextStartedActivity
                assertEquals(QuoteDefActivity::class.java.name, intent.component!!.className)
                assertEquals(34, intent.getIntExtra("view_type", -1))
                assertEquals(if (index == drawn) 1 else 0, intent.getIntExtra("content_type", -1))
            }
        }
        // The launcher's result handler counts the return once per click.
        main.viewBinding.data1.performClick()
        // Delivering the pending result with code 0 and no data is what runs the handler.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivity, 0, null)
        assertEquals(1, main.adRequestState)
        assertTrue(!main.awaitingReturn)
    }

    @Test
    fun drawnBottleShowsTheFailedViewUntilTryAgain() {
        // content_type 1 starts on the failed view; try again swaps to the content and then loads
        // the quotes.
        val screen = quoteScreen(1)
        assertEquals(View.VISIBLE, screen.viewBinding.failed.visibility)
        assertEquals(View.GONE, screen.viewBinding.quoteContent.visibility)
        screen.viewBinding.tryAgain.performClick()
        assertEquals(View.GONE, screen.viewBinding.failed.visibility)
        assertEquals(View.VISIBLE, screen.viewBinding.quoteContent.visibility)
        waitUntil { screen.viewBinding.secondTitle.text.isNotEmpty() }
    }

    @Test
    fun quoteScreenShowsTwoDifferentQuotesAndMarksBothShown() {
        val screen = quoteScreen(0)
        waitUntil { screen.viewBinding.secondTitle.text.isNotEmpty() }
        val first = screen.viewBinding.firstTitle.text.toString()
        val second = screen.viewBinding.secondTitle.text.toString()
        // Two different quotes are shown, and they are the only rows with weight 10.
        assertNotEquals(first, second)
        val shown = quotes().filter { it.weight == 10 }.associateBy { it.text }
        assertEquals(setOf(first, second), shown.keys)
        assertEquals(shown[first]!!.author, screen.viewBinding.firstAuthor.text.toString())
        assertEquals(shown[second]!!.author, screen.viewBinding.secondAuthor.text.toString())
    }

    @Test
    fun quoteScreenClosesOnBackGetMoreAndTheBackKeyWhichCountsAnAction() {
        for (button in listOf<(QuoteDefActivity) -> View>({ it.viewBinding.back }, { it.viewBinding.getMore }, { it.viewBinding.firstButton })) {
            val screen = quoteScreen(0)
            waitUntil { screen.viewBinding.secondTitle.text.isNotEmpty() }
            button(screen).performClick()
            assertTrue(screen.isFinishing)
        }
        // None of the three buttons counts an action; the back key alone raises actionCount from 0
        // to 1.
        assertEquals(0, AppContext.appContext.actionCount)
        val screen = quoteScreen(0)
        screen.onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(screen.isFinishing)
        assertEquals(1, AppContext.appContext.actionCount)
    }

    @Test
    fun tappingACardTogglesCollectedBothWaysAndStoresIt() {
        val screen = quoteScreen(0)
        waitUntil { screen.viewBinding.secondTitle.text.isNotEmpty() }
        val cards = listOf(
            Triple(screen.viewBinding.firstCard, screen.viewBinding.collect1, screen.viewBinding.firstTitle),
            Triple(screen.viewBinding.secondCard, screen.viewBinding.collect2, screen.viewBinding.secondTitle)
        )
        for ((card, label, title) in cards) {
            fun stored() = quotes().single { it.text == title.text.toString() }.collected
            card.performClick()
            assertEquals(screen.getString(R.string.collected), label.text.toString())
            // Collecting stores 1 and shows the collected label.
            waitUntil { stored() == 1 }
            card.performClick()
            assertEquals(screen.getString(R.string.collect), label.text.toString())
            // Uncollecting stores 2, not 0, and the label returns to collect; getCollected matches
            // only 1, so 2 drops the quote from the records.
            waitUntil { stored() == 2 }
        }
    }

    @Test
    fun collectedRecordsListTheCollectedQuotesAndCopyOnTap() {
        runBlocking {
            // One row at 1 and one at 2: only the first must be listed.
            dao.insertAll(listOf(Quote("Kept", "A").apply { collected = 1 }, Quote("Dropped", "B").apply { collected = 2 }))
        }
        val screen = launch(CollectedRecordsActivity::class.java)
        waitUntil { screen.viewBinding.loading.visibility == View.GONE }
        assertEquals(listOf("Kept"), screen.records.map { (it as Quote).text })
        // Tapping a row copies its text to the clipboard and shows a toast.
        row(screen.viewBinding.recyclerView, 0).performClick()
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Kept", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(screen.getString(R.string.text_copied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun collectedRecordsWithNoneShowTheNoDataView() {
        // With no collected rows the loading view hides, the no-data view shows with its text, and
        // its animation loads.
        val screen = launch(CollectedRecordsActivity::class.java)
        waitUntil { screen.viewBinding.noData.visibility == View.VISIBLE }
        assertEquals(screen.getString(R.string.no_data), screen.viewBinding.emptyText.text.toString())
        assertEquals(View.GONE, screen.viewBinding.loading.visibility)
        waitUntil { screen.viewBinding.animationView.composition != null }
    }
}
