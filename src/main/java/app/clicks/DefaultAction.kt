/*
 * A shared no-argument callback whose invocation does nothing.
 */
package app.clicks

object DefaultAction : () -> Unit {
    override fun invoke() {
    }
}
