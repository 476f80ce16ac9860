// Stand-in for the FirebaseRecyclerPagination library (not served): a RecyclerView adapter that shows the children
// of a database query page by page, over androidx.paging's PagedList. It reads the query once (and again on
// refresh), then hands the rows to the list a page at a time as the user scrolls; it does not follow later changes.
package com.shreyaspatil.firebase.recyclerpagination;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class FirebaseRecyclerPagingAdapter<T, VH extends RecyclerView.ViewHolder> extends PagedListAdapter<DataSnapshot, VH> {
    private static final Executor MAIN = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    private final DatabasePagingOptions<T> options;
    private PagedList<DataSnapshot> list;
    private boolean listening, loading;

    public FirebaseRecyclerPagingAdapter(DatabasePagingOptions<T> options) {
        super(new DiffUtil.ItemCallback<DataSnapshot>() {
            @Override
            public boolean areItemsTheSame(DataSnapshot a, DataSnapshot b) {
                return a.getKey().equals(b.getKey());
            }

            @Override
            public boolean areContentsTheSame(DataSnapshot a, DataSnapshot b) {
                return a.getValue().equals(b.getValue());
            }
        });
        this.options = options;
        if (options.owner != null) {
            options.owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_START) startListening();
                    else if (event == Lifecycle.Event.ON_STOP) stopListening();
                    else if (event == Lifecycle.Event.ON_DESTROY) owner.getLifecycle().removeObserver(this);
                }
            });
        }
    }

    /** Shows the loaded pages, loading the first ones if nothing is loaded yet. */
    public void startListening() {
        listening = true;
        if (list != null) show();
        else if (!loading) refresh();
    }

    /** Stops showing new loads until startListening. */
    public void stopListening() {
        listening = false;
    }

    /** Reads the query again and starts over from the first page. */
    public void refresh() {
        loading = true;
        onLoadingStateChanged(LoadingState.LOADING_INITIAL);
        options.query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                loading = false;
                List<DataSnapshot> rows = new ArrayList<>();
                for (DataSnapshot child : snapshot.getChildren()) rows.add(child);
                list = new PagedList.Builder<Integer, DataSnapshot>(new Pages(rows), options.config)
                        .setFetchExecutor(MAIN).setNotifyExecutor(MAIN).build();
                if (listening) show();
            }

            @Override
            public void onCancelled(DatabaseError error) {
                loading = false;
                onLoadingStateChanged(LoadingState.ERROR);
                onError(error);
            }
        });
    }

    /** Tries the failed load again. */
    public void retry() {
        refresh();
    }

    private void show() {
        if (getCurrentList() == list) return;
        // Emptied first, so that the new list goes in at once rather than after a diff on another thread.
        submitList(null);
        submitList(list);
    }

    public DatabaseReference getRef(int position) {
        return getItem(position).getRef();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position).getValue(options.modelClass));
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);

    protected abstract void onLoadingStateChanged(LoadingState state);

    protected void onError(DatabaseError error) {
        Log.e("FirebaseRecyclerPaging", "Loading failed: " + error.getMessage(), error.toException());
    }

    /** The rows read from the query, given out in pages keyed by the index of their first row. */
    private class Pages extends PageKeyedDataSource<Integer, DataSnapshot> {
        private final List<DataSnapshot> rows;

        Pages(List<DataSnapshot> rows) {
            this.rows = rows;
        }

        @Override
        public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, DataSnapshot> callback) {
            int end = Math.min(params.requestedLoadSize, rows.size());
            callback.onResult(rows.subList(0, end), null, end < rows.size() ? end : null);
            onLoadingStateChanged(end < rows.size() ? LoadingState.LOADED : LoadingState.FINISHED);
        }

        @Override
        public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, DataSnapshot> callback) {
            callback.onResult(Collections.<DataSnapshot>emptyList(), null);
        }

        @Override
        public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, DataSnapshot> callback) {
            onLoadingStateChanged(LoadingState.LOADING_MORE);
            int end = Math.min(params.key + params.requestedLoadSize, rows.size());
            callback.onResult(rows.subList(params.key, end), end < rows.size() ? end : null);
            onLoadingStateChanged(end < rows.size() ? LoadingState.LOADED : LoadingState.FINISHED);
        }
    }
}
