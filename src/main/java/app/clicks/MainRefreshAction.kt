/*
 * A callback bound to one MainActivity that calls its showNativeTop.
 */
package app.clicks

import com.zenmera.swtquotes.MainActivity

class MainRefreshAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.showNativeTop()
    }
}
