/*
 * An empty final class with no declared members and no state.
 */
package ru.zenvenix.feature.bonus_program.main.data.response.card;

public final class BonusCardResponseHolder {}
