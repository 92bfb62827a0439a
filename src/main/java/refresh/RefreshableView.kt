package refresh

/** A host that reloads its content on request. */
interface RefreshableView {
    fun refresh()
}
