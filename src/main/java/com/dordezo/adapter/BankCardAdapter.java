/*
 * Presents a list of BankCard entries as rows of an AdapterView. getView inflates the my_bank_item
 * layout only when no recycled view is offered, looks up its five TextViews once and stores them
 * in a BankCardHolder set as the view's tag. Recycled views get their holder back from that tag
 * and are refilled. Both paths write the same five card fields, so a reused row never keeps
 * another card's text. The adapter keeps the caller's list itself, so later changes to it appear
 * after notifyDataSetChanged.
 */
package com.dordezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordezo.broker.reward.R;
import com.dordezo.model.BankCard;

import java.util.List;

public final class BankCardAdapter
  extends BaseAdapter
{
  private List<BankCard> cards;
  private Context context;
  private LayoutInflater inflater;
  
  public BankCardAdapter(Context context, List<BankCard> cards)
  {
    this.cards = cards;
    this.context = context;
    this.inflater = LayoutInflater.from(context);
  }
  
  @Override
  public final int getCount()
  {
    return this.cards.size();
  }
  
  @Override
  public final Object getItem(int position)
  {
    return this.cards.get(position);
  }
  
  @Override
  public final long getItemId(int position)
  {
    // The position doubles as the id, so ids shift when entries are inserted or removed.
    return position;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    BankCard card = this.cards.get(position);
    if (convertView == null)
    {
      BankCardHolder holder = new BankCardHolder(this);
      convertView = this.inflater.inflate(R.layout.my_bank_item, null);
      holder.cardIdView = (TextView) convertView.findViewById(R.id.tv_cardId);
      holder.bankTypeView = (TextView) convertView.findViewById(R.id.tv_bankType);
      holder.bankNameView = (TextView) convertView.findViewById(R.id.tv_bankName);
      holder.bankNumView = (TextView) convertView.findViewById(R.id.tv_bankNum);
      holder.isMainCardView = (TextView) convertView.findViewById(R.id.tv_isMainCard);
      holder.cardIdView.setText(card.cardId);
      holder.bankTypeView.setText(card.bankType);
      holder.bankNameView.setText(card.bankName);
      holder.bankNumView.setText(card.bankNum);
      // Every field is written in both branches; a field added to one branch only would leave
      // recycled rows showing the previous card's value.
      holder.isMainCardView.setText(card.isMainCard);
      convertView.setTag(holder);
    }
    else
    {
      BankCardHolder holder = (BankCardHolder) convertView.getTag();
      holder.cardIdView.setText(card.cardId);
      holder.bankTypeView.setText(card.bankType);
      holder.bankNameView.setText(card.bankName);
      holder.bankNumView.setText(card.bankNum);
      holder.isMainCardView.setText(card.isMainCard);
    }
    return convertView;
  }
}
