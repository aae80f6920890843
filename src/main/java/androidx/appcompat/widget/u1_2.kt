package androidx.appcompat.widget

/**
 * A role of app.bridge.DelegatingHolder that the shrinker kept as a bare appcompat type: nothing
 * calls a member of it (the menu callback's members are menus.MenuCallback's).
 */
interface u1_2
