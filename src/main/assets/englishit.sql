CREATE TABLE topic (topicId INTEGER PRIMARY KEY, topicName TEXT);
CREATE TABLE word (wordId INTEGER PRIMARY KEY, word TEXT, wordType TEXT, spell TEXT, mean TEXT, ex TEXT, image TEXT, topicId INTEGER);
CREATE TABLE word_love (wordId INTEGER PRIMARY KEY, word TEXT, wordType TEXT, spell TEXT, mean TEXT, ex TEXT, image TEXT, topicId INTEGER);
INSERT INTO topic VALUES (1, 'Gia đình'), (2, 'Động vật'), (3, 'Màu sắc');
INSERT INTO word VALUES
(1, 'father', 'n', '/ˈfɑːðər/', 'bố, cha', 'My father is a teacher.', '', 1),
(2, 'mother', 'n', '/ˈmʌðər/', 'mẹ', 'My mother cooks very well.', '', 1),
(3, 'brother', 'n', '/ˈbrʌðər/', 'anh, em trai', 'I have one brother.', '', 1),
(4, 'sister', 'n', '/ˈsɪstər/', 'chị, em gái', 'Her sister is a doctor.', '', 1),
(5, 'cat', 'n', '/kæt/', 'con mèo', 'The cat is sleeping.', '', 2),
(6, 'dog', 'n', '/dɔːɡ/', 'con chó', 'The dog runs fast.', '', 2),
(7, 'bird', 'n', '/bɜːrd/', 'con chim', 'A bird is singing.', '', 2),
(8, 'red', 'adj', '/red/', 'màu đỏ', 'She has a red car.', '', 3),
(9, 'green', 'adj', '/ɡriːn/', 'màu xanh lá', 'The grass is green.', '', 3),
(10, 'blue', 'adj', '/bluː/', 'màu xanh dương', 'The sky is blue.', '', 3);
