// Stand-in for the FirebaseRecyclerPagination library (not served): the states a paging adapter reports.
package com.shreyaspatil.firebase.recyclerpagination;

public enum LoadingState {
    LOADING_INITIAL, LOADING_MORE, LOADED, FINISHED, ERROR
}
