package com.devlomi.fireapp.activities.main;

import app.core.common.viewmodel.BaseViewModel;

/**
 * The main screen's view model, shared by its pages.
 */
public class MainViewModel extends BaseViewModel {
}
