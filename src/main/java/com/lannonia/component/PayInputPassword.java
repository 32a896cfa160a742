package com.lannonia.component;

/**
 * The confirm button of a ConfirmPayPwdLayout: onBeforeConfirm checks the typed password (false
 * stops), then afterConfirm gets it.
 */
public interface PayInputPassword {

	boolean onBeforeConfirm(String password);

	void afterConfirm(String password);
}
