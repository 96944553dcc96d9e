/*
 * Caches the five TextViews of one bank card row so BankCardAdapter.getView skips repeated
 * findViewById lookups.
 */
package com.dordezo.adapter;

import android.widget.TextView;

final class BankCardHolder
{
  TextView bankNameView;
  TextView bankNumView;
  TextView bankTypeView;
  TextView cardIdView;
  TextView isMainCardView;
  final BankCardAdapter adapter;
  
  BankCardHolder(BankCardAdapter adapter)
  {
    this.adapter = adapter;
  }
}
