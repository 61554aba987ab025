/*
 * Reads an entire input stream into one byte array by filling a queue of progressively larger
 * chunks and then joining them, up to a cap of Integer.MAX_VALUE - 8 bytes. Also holds a no-op
 * output stream that only validates its arguments.
 */
package io.streams;

import com.google.common.base.Preconditions;
import com.google.common.math.IntMath;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Queue;

abstract public class StreamBytes {
   private static final OutputStream NULL_OUTPUT_STREAM = new OutputStream() {
      @Override
      public String toString() {
         return "ByteStreams.nullOutputStream()";
      }

      @Override
      public void write(int b) {
      }

      @Override
      public void write(byte[] b) {
         Preconditions.checkNotNull(b);
      }

      @Override
      public void write(byte[] b, int off, int len) {
         // Arguments are checked even though nothing is written, so a null array or a bad offset
         // or length still throws.
         Preconditions.checkNotNull(b);
         Preconditions.checkPositionIndexes(off, off + len, b.length);
      }
   };


   // Joins the queued chunks into a single array of totalLength bytes.
   private static byte[] takeBytes(Queue<byte[]> chunks, int totalLength) {
      if (chunks.isEmpty()) {
         return new byte[0];
      }

      byte[] firstChunk = chunks.remove();
      if (firstChunk.length == totalLength) {
         return firstChunk;
      }

      int remaining = totalLength - firstChunk.length;
      // The first chunk is copied into the head of a totalLength array. For example, chunks of 128
      // and 512 bytes with a total of 428 copy 128 bytes, then 300 bytes from the partly filled
      // second chunk.
      byte[] result = Arrays.copyOf(firstChunk, totalLength);
      int offset = firstChunk.length;

      while (remaining > 0) {
         byte[] nextChunk = chunks.remove();
         int length = Math.min(remaining, nextChunk.length);
         System.arraycopy(nextChunk, 0, result, offset, length);
         offset += length;
         remaining -= length;
      }

      return result;
   }

   public static byte[] readAllBytes(InputStream inputStream) throws IOException {
      Preconditions.checkNotNull(inputStream);
      return readChunks(inputStream, new ArrayDeque<>(20), 0);
   }


   // Reads into growing chunks until the stream ends or the maximum array size is reached.
   private static byte[] readChunks(InputStream inputStream, Queue<byte[]> chunks, int totalBytesRead) throws IOException {
      // With nothing read yet, the chunk size starts at 128 bytes. After each full chunk it grows
      // fourfold while below 4096 (128, 512, 2048, 8192), then doubles, saturating instead of
      // overflowing.
      int chunkSize = Math.min(8192, Math.max(128, Integer.highestOneBit(totalBytesRead) * 2));
      
      while (totalBytesRead < 2147483639) {
         byte[] chunk = new byte[Math.min(chunkSize, 2147483639 - totalBytesRead)];
         chunks.add(chunk);
         int offset = 0;

         // A single read may return fewer bytes than asked for, so each chunk is filled in a loop
         // until it is full or the stream ends.
         while (offset < chunk.length) {
            int bytesRead = inputStream.read(chunk, offset, chunk.length - offset);
            if (bytesRead == -1) {

               return takeBytes(chunks, totalBytesRead);
            }
            offset += bytesRead;
            totalBytesRead += bytesRead;
         }

         chunkSize = IntMath.saturatedMultiply(chunkSize, chunkSize < 4096 ? 4 : 2);
      }

      // At the cap, one extra byte is read to tell an exact fit from overflow; that byte is
      // consumed either way.
      if (inputStream.read() != -1) {
         throw new OutOfMemoryError("input is too large to fit in a byte array");
      } else {
         return takeBytes(chunks, 2147483639);
      }
   }
}
