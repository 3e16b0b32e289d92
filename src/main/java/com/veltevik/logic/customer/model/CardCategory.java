/*
 * Names a card category by a single string, and provides a factory that returns the three fixed
 * categories.
 */
package com.veltevik.logic.customer.model;

import java.util.ArrayList;
import java.util.List;

public class CardCategory {
    String cardName;

    public CardCategory(String cardName) {
        this.cardName = cardName;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    /**
     * Builds a new mutable ArrayList on each call, holding three entries in a fixed order, so a
     * caller can change its list without affecting later calls.
     */
    public static List<CardCategory> newLists(){
        List<CardCategory> cardCategorys=new ArrayList<>();
        cardCategorys.add(new CardCategory("年卡"));
        cardCategorys.add(new CardCategory("次卡"));
        cardCategorys.add(new CardCategory("储值卡"));
        return cardCategorys;
    }
}
