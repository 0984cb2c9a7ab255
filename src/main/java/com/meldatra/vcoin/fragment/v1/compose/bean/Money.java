package com.meldatra.vcoin.fragment.v1.compose.bean;

/**
 * Item handed to MoneyAdapterV.OnItemClickListener; it carries nothing yet.
 */
public class Money {
}
