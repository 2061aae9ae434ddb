package com.fensabex.railways.app.helper;

/**
 * Empty base type with no members.
 */
public abstract class AbstractMainActivityPresenter {}
