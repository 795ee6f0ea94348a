package com.privilin.preventcrashtower2.model;

/**
 * Warning level of one avoid area. TowerSystemFragment only keeps and clears a list of them.
 */
public class AvoidWarLevel {
}
