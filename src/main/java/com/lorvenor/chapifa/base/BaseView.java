package com.lorvenor.chapifa.base;

/**
 * Hooks every screen, fragment and popup gives its presenters: the end of a load and the kinds of
 * failure a request can meet.
 */
public interface BaseView {
    void showLoadingComplete();

    void showNetworkException();

    void showUnknownException();

    void showDataException(String msg);

    /** The server no longer accepts the user's login. */
    void Relogin(String msg);
}
