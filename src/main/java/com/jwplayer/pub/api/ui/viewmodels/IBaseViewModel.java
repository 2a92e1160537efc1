/*
 * Empty marker interface that the view model interfaces extend.
 */
package com.jwplayer.pub.api.ui.viewmodels;

public interface IBaseViewModel {
}
