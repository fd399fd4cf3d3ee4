/*
 * A text view that shows a sequence of separately styled text pieces as one string. Callers build
 * each Piece from a Piece.Builder, add the pieces in display order, then call render. render joins
 * the piece texts and lays span objects over each piece's character range before setting the
 * result as the view's text. The pieces list is shared state: every constructor creates it empty,
 * addPiece appends to it and clear replaces it.
 */
package com.fenlanix.framework.screenbase.lib.quiqueqs;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class BabushkaText extends AppCompatTextView {
  /**
   * Holds one run of text and its optional style values; a null value, or a Boolean that is not
   * TRUE, means render applies no span of that kind.
   */
  public static class Piece {
    /**
     * Only style has a setter; the other style fields are set by direct assignment before the
     * Piece is built.
     */
    public static class Builder {
      public final              String         text;
      public                    Integer        absoluteSize;
      public                    Integer        foregroundColor;
      public                    Integer        backgroundColor;
      public                    Float          relativeSize;
      public                    Integer        style;
      public                    Boolean        underline;
      public                    Boolean        strikethrough;
      public                    Boolean        superscript;
      public                    Boolean        subscript;
      public Builder(String text) {
        this.text = text;
      }

      public Builder setStyle(int style) {
        this.style = style;
        return this;
      }

    }

    public                    String         text;
    public final              Integer        absoluteSize;
    public                    Integer        foregroundColor;
    public final              Integer        backgroundColor;
    public final              Float          relativeSize;
    public final              Integer        style;
    public final              Boolean        underline;
    public final              Boolean        superscript;
    public final              Boolean        subscript;
    public final              Boolean        strikethrough;

    /**
     * Copies each builder value once, so later changes to the builder do not affect this piece.
     */
    public    Piece(Builder builder) {
      this.text = builder.text;
      absoluteSize = builder.absoluteSize;
      foregroundColor = builder.foregroundColor;
      backgroundColor = builder.backgroundColor;
      relativeSize = builder.relativeSize;
      style = builder.style;
      underline = builder.underline;
      superscript = builder.superscript;
      subscript = builder.subscript;
      strikethrough = builder.strikethrough;
    }
    public static Integer getStyle(Piece piece) {
      return piece.style;
    }
    public static Integer getAbsoluteSize(Piece piece) {
      return piece.absoluteSize;
    }
    public static Float getRelativeSize(Piece piece) {
      return piece.relativeSize;
    }
    public static Integer getForegroundColor(Piece piece) {
      return piece.foregroundColor;
    }
    public static Integer getBackgroundColor(Piece piece) {
      return piece.backgroundColor;
    }
  }

  /**
   * Appending does not update the display; call render afterwards.
   */
  public void addPiece(Piece piece) {
    pieces.add(piece);
  }

  public void clear() {
    pieces = new ArrayList<>();
    setText("");
  }  public final void init() {
    // Called from each constructor so the list exists before addPiece or render is used.
    pieces = new ArrayList<>();
  }

  public List<Piece> pieces;

  public void render() {
    StringBuilder raw = new StringBuilder();
    for (Piece piece : pieces) {
      raw.append(piece.text);
    }

    // For pieces "ab" and "cde" the joined string is "abcde"; the loop below then covers [0,2) for
    // the first piece and [2,5) for the second.
    SpannableString styled = new SpannableString(raw.toString());

    int cursor = 0;
    for (Piece piece : pieces) {
      // End of this piece's range, exclusive; an empty piece gives a zero-length range.
      int threshold = cursor + piece.text.length();

      if (Boolean.TRUE.equals(piece.subscript)) {
        styled.setSpan(
            new SubscriptSpan(),
            cursor, threshold,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

      if (Boolean.TRUE.equals(piece.superscript)) {
        styled.setSpan(
            new SuperscriptSpan(),
            cursor, threshold,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

      if (Boolean.TRUE.equals(piece.strikethrough)) {
        styled.setSpan(
            new StrikethroughSpan(),
            cursor, threshold,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

      if (Boolean.TRUE.equals(piece.underline)) {
        styled.setSpan(
            new UnderlineSpan(),
            cursor, threshold,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

      // The value is passed to StyleSpan, so it is a Typeface style constant such as bold or
      // italic.
      if (Piece.getStyle(piece) != null) {
        styled.setSpan(
            new StyleSpan(Piece.getStyle(piece)),
            cursor, threshold,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

      if (Piece.getAbsoluteSize(piece) != null) {
        styled.setSpan(
            new AbsoluteSizeSpan(Piece.getAbsoluteSize(piece)),
            cursor, threshold,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

      // RelativeSizeSpan multiplies the current text size, so 1.5f makes the piece half again as
      // large.
      if (Piece.getRelativeSize(piece) != null) {
        styled.setSpan(
            new RelativeSizeSpan(Piece.getRelativeSize(piece)),
            cursor, threshold,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

      if (Piece.getForegroundColor(piece) != null) {
        styled.setSpan(
            new ForegroundColorSpan(Piece.getForegroundColor(piece)),
            cursor, threshold,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

      if (Piece.getBackgroundColor(piece) != null) {
        styled.setSpan(
            new BackgroundColorSpan(Piece.getBackgroundColor(piece)),
            cursor, threshold,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

      // Advancing by the same length used for threshold keeps each piece's spans aligned with
      // where its text was appended.
      cursor += piece.text.length();
    }

    // Each render rebuilds from the whole list and replaces the earlier text, with the spans kept
    // by the SpannableString.
    setText(styled);
  }

  public BabushkaText(Context context) {
    super(context);
    init();
  }

  public BabushkaText(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }


  public BabushkaText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

}
