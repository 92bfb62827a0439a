package com.tellatec.uicomponent.view

/** What a page shows: loading, a network error, a login prompt, nothing to show, or its content. */
enum class LoadState {
    LOADING,
    NET_ERROR,
    LOGIN_VIEW,
    EMPTY,
    CONTENT
}
