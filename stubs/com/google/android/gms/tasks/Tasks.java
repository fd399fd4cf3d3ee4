// Stand-in for Play services' Tasks (play-services-tasks): an already failed task; a listener added
// to it is called at once.
package com.google.android.gms.tasks;

public final class Tasks {

    public static <TResult> Task<TResult> forException(Exception e) {
        return new Task<TResult>() {
            @Override
            public boolean isSuccessful() {
                return false;
            }

            @Override
            public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
                listener.onComplete(this);
                return this;
            }
        };
    }
}
