/*
 * Declares an empty final class with no members.
 */
package com.dordezo.broker.reward;

public final class RewardAttr {
}
