package app.clicks

/**
 * Does nothing when invoked, for places needing a () -> Unit.
 */
object VoidAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
