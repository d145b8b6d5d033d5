/*
 * Keeps an ordered, duplicate-free list of presenters and passes each lifecycle event to them in
 * the order they were added.
 */
package com.zebra.app.mvp;

import java.util.ArrayList;

public class PresenterContainer {
    private ArrayList<BasePresenter> presenters;
    public PresenterContainer() {
        initPresenterList();
    }

    private void initPresenterList(){
        presenters = new ArrayList<>();
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers affect later dispatch.
     * The list is recreated if it is ever null.
     */
    public ArrayList<BasePresenter> getPresenters(){
        if (null == presenters) {
            initPresenterList();
        }
        return presenters;
    }

    public void addPresenter(BasePresenter presenter){
        // Null and duplicates are ignored. Because contains uses equals, a presenter equal to one
        // already in the list is not added.
        if (null != presenter && !presenters.contains(presenter)) {
            presenters.add(presenter);
        }
    }

    public void onStart(){
        // Adding a presenter from inside any of these callbacks would change the list
        // mid-iteration and make the ArrayList iterator throw ConcurrentModificationException.
        for (BasePresenter presenter : this.getPresenters()){
            presenter.onStart();
        }
    }

    public void onRestart(){
        for (BasePresenter presenter : this.getPresenters()){
            presenter.onRestart();
        }
    }

    public void onResume(){
        for (BasePresenter presenter : this.getPresenters()){
            presenter.onResume();
        }
    }

    public void onPause(){
        for (BasePresenter presenter : this.getPresenters()){
            presenter.onPause();
        }
    }

    public void onStop(){
        for (BasePresenter presenter : this.getPresenters()){
            presenter.onStop();
        }
    }

    public void onDestroy(){
        for (BasePresenter presenter : this.getPresenters()){
            presenter.onDestroy();
        }
    }
}
