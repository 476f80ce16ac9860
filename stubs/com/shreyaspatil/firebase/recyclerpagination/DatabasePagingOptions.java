// Stand-in for the FirebaseRecyclerPagination library (not served): what a FirebaseRecyclerPagingAdapter pages.
package com.shreyaspatil.firebase.recyclerpagination;

import androidx.lifecycle.LifecycleOwner;
import androidx.paging.PagedList;

import com.google.firebase.database.Query;

public class DatabasePagingOptions<T> {
    final Query query;
    final PagedList.Config config;
    final Class<T> modelClass;
    final LifecycleOwner owner;

    private DatabasePagingOptions(Query query, PagedList.Config config, Class<T> modelClass, LifecycleOwner owner) {
        this.query = query;
        this.config = config;
        this.modelClass = modelClass;
        this.owner = owner;
    }

    public static class Builder<T> {
        private Query query;
        private PagedList.Config config;
        private Class<T> modelClass;
        private LifecycleOwner owner;

        /** The adapter then starts listening when the owner starts and stops when it stops. */
        public Builder<T> setLifecycleOwner(LifecycleOwner owner) {
            this.owner = owner;
            return this;
        }

        public Builder<T> setQuery(Query query, PagedList.Config config, Class<T> modelClass) {
            this.query = query;
            this.config = config;
            this.modelClass = modelClass;
            return this;
        }

        /**
         * The library throws IllegalStateException when setQuery was never called, but this builds
         * options with a null query.
         */
        public DatabasePagingOptions<T> build() {
            return new DatabasePagingOptions<>(query, config, modelClass, owner);
        }
    }
}
