-- Run on the served language database after src/main/sql/languageDb.sql. Each ? is the version served, so
-- every version's file differs from the bundled copy and from the other versions.
UPDATE english_texts SET textValue = 'Choose your language (texts version ' || ? || ')'
  WHERE textId = 'welcomeFlow_selectLanguage_instructionLabel';
UPDATE german_texts SET textValue = 'Wähle deine Sprache (Textversion ' || ? || ')'
  WHERE textId = 'welcomeFlow_selectLanguage_instructionLabel';
