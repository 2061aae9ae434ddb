/*
 * Empty abstract type with no members, state or behaviour.
 */
package com.fensabex.railways.app.helper;

public abstract class AbstractMainActivityPresenter {}
