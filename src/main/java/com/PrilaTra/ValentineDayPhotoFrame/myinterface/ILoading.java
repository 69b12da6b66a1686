/*
 * Callbacks that Loading calls when its fade-in or its fade-out has finished.
 */
package com.PrilaTra.ValentineDayPhotoFrame.myinterface;

public interface ILoading {
	void showLoadingCompleted();

	void closeLoadingCompleted();
}
