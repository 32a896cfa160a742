/*
 * Used by showDropDown: it passes the tapped row position to the popup's listener and then
 * dismisses the popup, so setListener must be called first.
 */
package com.lannonia.component;

import android.view.View;
import android.widget.AdapterView;

class DateFilterSimpleClickListener
  implements AdapterView.OnItemClickListener
{
  final DateFilterPopup popup;

  DateFilterSimpleClickListener(DateFilterPopup popup)
  {
    this.popup = popup;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.popup.listener.onSelected(position);
    this.popup.dismiss();
  }
}
