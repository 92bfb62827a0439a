/*
 * Forwards each change from a LiveData to the static
 * NetworkBoundResource$get$2.handleSourceChanged, passing along the stored holder, the source
 * LiveData and the scope. It keeps no state of its own beyond these three fields.
 */
package com.tellatec.archservice.data.repo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlinx.coroutines.h0_2;

public final class ResultObserver implements Observer {
    public final LiveData $apiResponse;
    public ResourceHolder $holder;
    public final h0_2 $scope;

    // resourceHolder is not stored here; $holder is left to be set directly
    public ResultObserver(ResourceHolder resourceHolder, LiveData liveData, h0_2 scope) {
        this.$apiResponse = liveData;
        this.$scope = scope;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object resultType) {
        // $holder is read on every call, so any value assigned to it before a change arrives is
        // the one passed on, and null is passed if nothing was assigned.
        NetworkBoundResource$get$2.handleSourceChanged(this.$holder, this.$apiResponse, this.$scope, resultType);
    }
}
