-- The sermon catalogue shipped in the app's assets as sermons.db (SermonConstants.DATABASE_NAME):
-- a small plain SQLite database with made-up rows. Column order matters: the mappers read by position.

CREATE TABLE vols (
  _id INTEGER NOT NULL PRIMARY KEY,
  year INTEGER NOT NULL,
  start_nr INTEGER,
  end_nr INTEGER
);

CREATE TABLE sermons (
  _id INTEGER NOT NULL PRIMARY KEY,
  volume INTEGER NOT NULL REFERENCES vols(_id),
  number TEXT,
  title TEXT,
  pdfname TEXT,
  ref TEXT,
  mdname TEXT,
  yr INTEGER,
  mo INTEGER,
  dy INTEGER
);

CREATE TABLE books (
  _id INTEGER NOT NULL PRIMARY KEY,
  book TEXT NOT NULL,
  abbr TEXT NOT NULL
);

CREATE TABLE scripture_idx (
  sermon_id INTEGER NOT NULL,
  book_id INTEGER NOT NULL,
  chapter INTEGER,
  verse INTEGER
);

CREATE TABLE sotw (
  _id INTEGER PRIMARY KEY,
  week INTEGER NOT NULL,
  alpha INTEGER NOT NULL,
  chrono INTEGER NOT NULL,
  scripture INTEGER NOT NULL,
  random INTEGER NOT NULL
);

CREATE TABLE ytresource (
  _id INTEGER PRIMARY KEY,
  cat TEXT,
  title TEXT NOT NULL,
  description TEXT,
  yt_type TEXT NOT NULL,
  yt_id TEXT NOT NULL,
  thumbnail TEXT
);

CREATE TABLE webresource (
  _id INTEGER PRIMARY KEY,
  cat TEXT,
  title TEXT NOT NULL,
  description TEXT,
  url TEXT NOT NULL,
  screenshot TEXT
);

CREATE TABLE fbresource (
  _id INTEGER PRIMARY KEY,
  cat TEXT,
  title TEXT NOT NULL,
  description TEXT,
  pageName TEXT NOT NULL,
  avatar TEXT
);

INSERT INTO vols VALUES
  (1, 1855, 1, 3),
  (2, 1856, 4, 6),
  (3, 1857, 7, 8);

INSERT INTO sermons VALUES
  (1, 1, '1', 'A Lamp unto the Feet', '0001.pdf', 'Psalm 119:105', '0001.markdown', 1855, 1, 7),
  (2, 1, '2', 'Bread from Heaven', '0002.pdf', 'John 6:35', '0002.markdown', 1855, 1, 14),
  (3, 1, '3', 'Grace Abounding', '0003.pdf', 'Romans 5:20', '0003.markdown', 1855, 1, 21),
  (4, 2, '4', 'The Good Shepherd', '0004.pdf', 'John 10:11', '0004.markdown', 1856, 3, 2),
  (5, 2, '5', 'Bread and Water', '0005.pdf', 'Isaiah 55:1', '0005.markdown', 1856, 3, 9),
  (6, 2, '6', 'Light in the Valley', '0006.pdf', 'Psalm 23:4', '0006.markdown', 1856, 3, 16),
  (7, 3, '7', 'Grace upon Grace', '0007.pdf', 'John 1:16', '0007.markdown', 1857, 5, 3),
  (8, 3, NULL, 'The Sower', '0008.pdf', 'Matthew 13:3', '0008.markdown', 1857, 5, 10);

INSERT INTO books VALUES
  (1, 'Psalms', 'Ps'),
  (2, 'Isaiah', 'Isa'),
  (3, 'Matthew', 'Mt'),
  (4, 'John', 'Jn'),
  (5, 'Romans', 'Rom');

INSERT INTO scripture_idx VALUES
  (1, 1, 119, 105),
  (2, 4, 6, 35),
  (3, 5, 5, 20),
  (3, 1, 40, 1),
  (4, 4, 10, 11),
  (5, 2, 55, 1),
  (6, 1, 23, 4),
  (7, 4, 1, 16),
  (8, 3, 13, 3);

-- One row per week of the 3565-week rotation: week n takes the (n mod 8)-th sermon in title,
-- date and scripture order, and a shuffled one.
INSERT INTO sotw (_id, week, alpha, chrono, scripture, random)
WITH RECURSIVE w(n) AS (SELECT 0 UNION ALL SELECT n + 1 FROM w WHERE n < 3564),
  a(k, id) AS (SELECT row_number() OVER (ORDER BY title COLLATE NOCASE) - 1, _id FROM sermons),
  c(k, id) AS (SELECT row_number() OVER (ORDER BY yr, mo, dy) - 1, _id FROM sermons),
  s(k, id) AS (SELECT row_number() OVER (ORDER BY book_id, chapter, verse) - 1, sermon_id
               FROM (SELECT sermon_id, book_id, min(chapter) chapter, verse FROM scripture_idx GROUP BY sermon_id))
SELECT n + 1, n, a.id, c.id, s.id, (n * 5 + 3) % 8 + 1
FROM w JOIN a ON a.k = n % 8 JOIN c ON c.k = n % 8 JOIN s ON s.k = n % 8;

INSERT INTO ytresource VALUES
  (1, 'sermons', 'Sermon readings', 'Sermons read aloud', 'ch', 'UCexamplechannel000000001', NULL),
  (2, 'sermons', 'Psalms series', 'A playlist on the Psalms', 'pl', 'PLexampleplaylist00000001', NULL);

INSERT INTO webresource VALUES
  (1, 'study', 'Reading plan', 'Week 1', 'https://example.org/reading-plan', NULL),
  (2, 'study', 'Sermon notes', NULL, 'https://www.example.com/notes', NULL);

INSERT INTO fbresource VALUES
  (1, 'pages', 'Sermon page', 'Daily readings', '1000000000000001', NULL),
  (2, 'pages', 'Sermon quotes', NULL, '1000000000000002', NULL);
