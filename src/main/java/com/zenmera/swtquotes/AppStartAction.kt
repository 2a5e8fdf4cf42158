/*
 * Adapts an AppStart into a no-argument callback that calls its continueStart.
 */
package com.zenmera.swtquotes

class AppStartAction(private val start: AppStart) : Function0<Unit> {
    override fun invoke() {
        start.continueStart()
    }
}
