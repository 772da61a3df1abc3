/*
 * Message object wrapping one SearchBarEntity given at construction; the getter returns that same
 * reference, and there is no setter.
 */
package com.allavio.android.home.otto;

import com.allavio.android.app.entity.SearchBarEntity;

public class OnSearchEvent {
    private SearchBarEntity searchBarEntity;
    public OnSearchEvent(SearchBarEntity searchBarEntity){
        this.searchBarEntity = searchBarEntity;
    }

    public SearchBarEntity getSearchBarEntity(){
        return this.searchBarEntity;
    }
}
