/*
 * Starts the app from the launcher activity on a cleared database and checks the hand-off to
 * MainActivity and the seeding.
 */
package com.zenmera.swtquotes

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Before
    fun setUp() = clearDatabase()

    @Test
    fun startsIntoMainActivityWithASeededQuote() {
        val start = launch(AppStart::class.java)
        // AppStart must start MainActivity and then finish itself, which happens after its
        // coroutine, hence the wait.
        val next = nextStarted(start)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        waitUntil { start.isFinishing }

        // The main screen is launched with the intent AppStart sent, and its title must be a
        // seeded quote now marked shown.
        val main = launch(MainActivity::class.java, next)
        waitUntil { main.viewBinding.titleView.text.isNotEmpty() }
        val title = main.viewBinding.titleView.text.toString()
        val author = main.viewBinding.authorView.text.toString()
        val shown = quotes().single { it.text == title }
        assertEquals(shown.author, author)
        assertEquals(10, shown.weight)
        println("Main screen: \"$title\" - $author")
    }

    @Test
    fun seedsOnceAndNotAgainOnASecondStart() {
        nextStarted(launch(AppStart::class.java))
        // Twelve quotes after the first start and still twelve after the second, so seeding skips
        // a filled table.
        assertEquals(12, quotes().size)
        nextStarted(launch(AppStart::class.java))
        assertEquals(12, quotes().size)
    }
}
