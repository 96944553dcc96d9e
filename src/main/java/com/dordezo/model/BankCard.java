/*
 * Bank card model with public string fields, filled only by parseCards from a reply's cards array.
 */
package com.dordezo.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serializable so that a card list can travel as the "data" extra between the account screens.
 */
public final class BankCard implements Serializable {

	public String cardId;
	public String bankType;
	public String bankName;
	public String bankNum;
	/** "true" for the default card */
	public String isMainCard;

	/**
	 * Reads the "cards" array of a reply. A missing array gives an empty list.
	 */
	public static ArrayList<BankCard> parseCards(JSONObject data) {
		ArrayList<BankCard> cards = new ArrayList<BankCard>();
		JSONArray array = data.optJSONArray("cards");
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				// optJSONObject yields null for an element that is not an object, so that entry is
				// skipped and the rest are still read.
				JSONObject item = array.optJSONObject(i);
				if (item != null) {
					BankCard card = new BankCard();
					card.cardId = item.optString("cardId");
					card.bankType = item.optString("bankType");
					card.bankName = item.optString("bankName");
					card.bankNum = item.optString("bankNum");
					// Stored as text rather than a boolean, so callers must compare the string
					// itself.
					card.isMainCard = item.optString("isMainCard");
					cards.add(card);
				}
			}
		}
		return cards;
	}
}
