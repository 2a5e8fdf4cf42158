/*
 * Robolectric tests for the screens that list, copy and clear the shown quotes, and for the more,
 * rating and about screens. setUp empties the shared database and seeds it before every test. Each
 * test launches a real activity with launch, uses waitUntil to let Room work finish, clicks views,
 * and then checks the started intent, latest dialog or toast, the clipboard and the database. A
 * click never runs the screen it starts: opens only checks the intent, and the test launches the
 * next screen itself.
 */
package com.zenmera.swtquotes

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RatingBar
import app.clicks.ConfirmDialog
import app.clicks.RatingDialog
import com.mitetfs.sweotes.R
import com.mitetfs.sweotes.databinding.CollectedRecordsBinding
import com.zenmera.AppContext
import com.zenmera.appdata.Quote
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RecordsTest {
    @Before
    fun setUp() {
        // The database outlives each test's application, so it is emptied first; otherwise rows
        // from an earlier test would add to the two expected records.
        clearDatabase()
        runBlocking {
            // Weight 10 marks the two quotes the record screens must list. "Unseen" keeps the
            // default weight and must stay out, which the set comparisons below check.
            dao.insertAll(listOf(Quote("Shown one", "A").apply { weight = 10 }, Quote("Shown two", "B").apply { weight = 10 }, Quote("Unseen", "C")))
        }
    }

    /**
     * Consumes the activity's next started intent and compares only its target class name. If
     * nothing is started, the test fails with "timed out".
     */
    private fun opens(activity: android.app.Activity, type: Class<*>) =
        assertEquals(type.name, nextStarted(activity).component!!.className)

    private fun moodRecords(): MoodRecordsActivity {
        val screen = launch(MoodRecordsActivity::class.java)
        // The loading view turns GONE once the records have come back from Room, so the lists are
        // filled when this returns.
        waitUntil { screen.views.loading.visibility == View.GONE }
        return screen
    }

    /** MoodRecordsActivity keeps its binding private: bind its content view again. */
    private val MoodRecordsActivity.views
        get() = CollectedRecordsBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    /**
     * Returns the last dialog created, even after it has been dismissed.
     */
    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun Dialog.button(id: Int) = findViewById<Button>(id)

    @Test
    fun moodRecordsListTheShownQuotesCopyThemAndClearOnConfirm() {
        val main = launch(MainActivity::class.java)
        // Waits for the title to be filled before clicking, so that the screen's first load has
        // finished.
        waitUntil { main.viewBinding.titleView.text.isNotEmpty() }
        main.viewBinding.moodRecords.performClick()
        opens(main, MoodRecordsActivity::class.java)

        val screen = moodRecords()
        // Compared as sets, so the order of the rows is not part of the check.
        val shown = quotes().filter { it.weight == 10 }.map { it.text }
        assertEquals(shown.toSet(), screen.moodRecords.map { it.text }.toSet())
        // Tapping a row copies that record's text to the clipboard. row lays the list out first so
        // the row has a view.
        row(screen.views.recyclerView, 0).performClick()
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(screen.moodRecords[0].text, clipboard.primaryClip!!.getItemAt(0).text.toString())

        screen.views.copyButton.performClick()
        // copyButton opens a ConfirmDialog. The cast fails the test if some other dialog is the
        // latest.
        val dialog = latestDialog() as ConfirmDialog
        dialog.button(R.id.confirm).performClick()
        assertFalse(dialog.isShowing)
        // The list and the no-data view change at once on the main thread, but the database delete
        // finishes later, hence the wait that follows.
        assertTrue(screen.moodRecords.isEmpty())
        assertEquals(View.VISIBLE, screen.views.noData.visibility)
        waitUntil { quotes().none { it.weight == 10 } }
    }

    @Test
    fun cancelLeavesTheRecordsAndBackOrRetryCloseTheScreen() {
        val screen = moodRecords()
        screen.views.copyButton.performClick()
        val dialog = latestDialog()
        // Cancel must leave both the in-memory list and the two weight-10 rows in the database
        // untouched.
        dialog.button(R.id.cancel).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(2, screen.moodRecords.size)
        assertEquals(2, quotes().count { it.weight == 10 })
        screen.views.backButton.performClick()
        assertTrue(screen.isFinishing)
        // A second screen is launched because the first one is already finishing.
        val other = moodRecords()
        // Puts the screen into its no-data state directly, with the records still stored, then
        // checks that retry closes it.
        other.showNoData()
        other.views.retryButton.performClick()
        assertTrue(other.isFinishing)
    }

    @Test
    fun clearingWithNoRecordsOnlyToasts() {
        // Undoes the rows inserted by setUp, so the screen finds no records.
        clearDatabase()
        val screen = launch(MoodRecordsActivity::class.java)
        // The test waits for noData rather than for loading, since the empty state is what must
        // appear.
        waitUntil { screen.views.noData.visibility == View.VISIBLE }
        screen.views.copyButton.performClick()
        assertEquals(screen.getString(R.string.no_data_toast), ShadowToast.getTextOfLatestToast())
        // Robolectric resets the latest dialog between tests, so null here means that clicking
        // made no dialog.
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun shareRecordsListTheShownQuotesAndDeleteClearsThem() {
        val more = launch(AppMoreActivity::class.java)
        more.viewBinding.shareRecords.performClick()
        opens(more, ShareRecordsActivity::class.java)

        val screen = launch(ShareRecordsActivity::class.java)
        waitUntil { screen.viewBinding.loading.visibility == View.GONE }
        // quoteList items are not typed as Quote, hence the cast.
        assertEquals(setOf("Shown one", "Shown two"), screen.quoteList.map { (it as Quote).text }.toSet())
        assertEquals(2, screen.viewBinding.quotes.adapter!!.itemCount)
        screen.viewBinding.delete.performClick()
        // The delete dialog is not cast: any latest dialog with a confirm button will do.
        latestDialog().button(R.id.confirm).performClick()
        assertTrue(screen.quoteList.isEmpty())
        assertEquals(View.VISIBLE, screen.viewBinding.noData.visibility)
        waitUntil { quotes().none { it.weight == 10 } }
    }

    @Test
    fun shareRecordsWithNoneOpenShareMoodWhoseButtonsCloseIt() {
        clearDatabase()
        val screen = launch(ShareRecordsActivity::class.java)
        waitUntil { screen.viewBinding.noData.visibility == View.VISIBLE }
        screen.viewBinding.shareMood.performClick()
        opens(screen, ShareMoodActivity::class.java)
        // ShareRecords finishes itself when it hands over to ShareMood.
        assertTrue(screen.isFinishing)
        // A fresh ShareMoodActivity is launched for each button, because clicking either one
        // finishes the screen.
        for (button in listOf<(ShareMoodActivity) -> View>({ it.viewBinding.back }, { it.viewBinding.done })) {
            val mood = launch(ShareMoodActivity::class.java)
            assertEquals(mood.getString(R.string.my_sharing_record), mood.viewBinding.tvTitle.text.toString())
            button(mood).performClick()
            assertTrue(mood.isFinishing)
        }
    }

    @Test
    fun moreScreenOpensItsPagesAndBackCloses() {
        val main = launch(MainActivity::class.java)
        main.viewBinding.more.performClick()
        opens(main, AppMoreActivity::class.java)

        val more = launch(AppMoreActivity::class.java)
        more.viewBinding.collected.performClick()
        opens(more, CollectedRecordsActivity::class.java)
        more.viewBinding.about.performClick()
        opens(more, AboutActivity::class.java)
        more.viewBinding.rate.performClick()
        assertTrue(latestDialog() is RatingDialog && latestDialog().isShowing)
        more.viewBinding.back.performClick()
        assertTrue(more.isFinishing)
    }

    @Test
    fun ratingStoresTheUsersStarsOnlyThenThanksAndCloses() {
        val more = launch(AppMoreActivity::class.java)
        more.viewBinding.rate.performClick()
        val dialog = latestDialog() as RatingDialog
        val bar = dialog.findViewById<RatingBar>(R.id.ratingBar)
        // The listener is fired by hand as a user change to 4. Setting rating in code then fires
        // it again with fromUser false. The stored 4 proves that only the user's change is kept.
        bar.onRatingBarChangeListener.onRatingChanged(bar, 4f, true)
        bar.rating = 2f
        dialog.button(R.id.submit).performClick()
        // 0 is the fallback, so this fails if submit stored nothing under "rating".
        assertEquals(4f, AppContext.appContext.sp.getFloat("rating", 0f))
        assertEquals(more.getString(R.string.rating_thanks), ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aboutShowsTheAppNameAndBackCloses() {
        val about = launch(AboutActivity::class.java)
        assertEquals(about.getString(R.string.app_name), about.viewBinding.appName.text.toString())
        about.viewBinding.back.performClick()
        assertTrue(about.isFinishing)
    }
}
