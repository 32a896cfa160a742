/*
 * Sends the tapped row's position to the popup's listener and then closes the popup, so
 * setListener must be called before any tap.
 */
package com.lannonia.component;

import android.view.View;
import android.widget.AdapterView;

class DateFilterItemClickListener
  implements AdapterView.OnItemClickListener
{
  final DateFilterPopup popup;

  DateFilterItemClickListener(DateFilterPopup popup)
  {
    this.popup = popup;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.popup.listener.onSelected(position);
    this.popup.dismiss();
  }
}
