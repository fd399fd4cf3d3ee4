/*
 * Binds the books factory and row mapper to the Book type, creating each instance through the
 * AutoValue_Book constructor.
 */
package com.pelmelio.ssca.module.sermon.data.entity;

import android.os.Parcelable;

import com.squareup.sqldelight.RowMapper;

/**
 * Book
 */
public abstract class Book implements BookModel, Parcelable {
  public static final Factory<Book> factory = new Factory<>(AutoValue_Book::new);
  public static final RowMapper<Book> mapper = factory.mapper();

}
