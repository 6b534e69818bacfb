package com.solbetia.duobao.ui.ship.edit;

import android.content.DialogInterface;

/**
 * Deletes the fragment's address when the delete confirmation is accepted.
 */
class AddressEditFragment$1 implements DialogInterface.OnClickListener {
  final AddressEditFragment fragment;

  AddressEditFragment$1(AddressEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.deleteAddress();
  }
}
